/*
 * Abstract base carrying one context string, fixed by the subclass constructor and never changed
 * afterwards.
 */
package nl.dalmetor.irma;

/**
 * The base of IRMA requests: holds the request's context.
 */
public abstract class IrmaRequest {
    private final String context;

    protected IrmaRequest(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }
}
