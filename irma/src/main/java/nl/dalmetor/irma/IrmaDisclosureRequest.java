/*
 * Holds a disclosure request made of a context handed to the parent IrmaRequest, a two-level
 * string array to disclose and a message, built through a fluent builder whose setters each return
 * the builder so calls can be chained before build().
 */
package nl.dalmetor.irma;

import java.util.Arrays;

public class IrmaDisclosureRequest extends IrmaRequest {
    /**
     * The array is stored and returned by reference with no copy, so changes the caller makes
     * after building show up here.
     */
    private final String[][] disclose;
    private final String message;

    protected IrmaDisclosureRequest(String context, String [][] disclose, String message) {
        super(context);
        this.disclose = disclose;
        this.message = message;
    }

    public static IrmaDisclosureRequestBuilder builder() {
        return new IrmaDisclosureRequestBuilder();
    }

    public String[][] getDisclose() {
        return disclose;
    }

    public String getMessage() {
        return message;
    }

    public static class IrmaDisclosureRequestBuilder {
        private String context;
        private String[][] disclose;
        private String message;

        /**
         * Package-private, so code outside this package gets a builder only through builder().
         */
        IrmaDisclosureRequestBuilder() {
        }

        public IrmaDisclosureRequestBuilder context(String context) {
            this.context = context;
            return this;
        }

        public IrmaDisclosureRequestBuilder disclose(String[][] disclose) {
            this.disclose = disclose;
            return this;
        }

        public IrmaDisclosureRequestBuilder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * Unset fields pass through as null, since nothing is checked, and each call makes a new
         * request from the current values.
         */
        public IrmaDisclosureRequest build() {
            return new IrmaDisclosureRequest(this.context, this.disclose, this.message);
        }

        @Override
        public String toString() {
            // Arrays.deepToString prints each inner array's contents rather than its identity, and
            // prints "null" when disclose was never set.
            return "IrmaDisclosureRequest.IrmaDisclosureRequestBuilder(context=" + this.context + ", disclose=" + Arrays.deepToString(this.disclose) + ", message=" + this.message + ")";
        }
    }
}
