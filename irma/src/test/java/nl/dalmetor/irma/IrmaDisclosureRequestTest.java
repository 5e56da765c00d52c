/*
 * Checks that the disclosure request builder passes context, disclose and message through to the
 * built request, and how the builder prints itself before and after fields are set.
 */
package nl.dalmetor.irma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IrmaDisclosureRequestTest {

    @Test
    public void buildsRequestAndShowsPendingNames() {
        String[][] disclose = {{"demo.name"}, {"demo.email", "demo.phone"}};
        var builder = IrmaDisclosureRequest.builder().context("ctx").disclose(disclose).message("Hi");
        IrmaDisclosureRequest request = builder.build();
        assertEquals("ctx", request.getContext());
        // assertSame rather than assertEquals: the built request must hold the very array it was
        // given, not a copy.
        assertSame(disclose, request.getDisclose());
        assertEquals("Hi", request.getMessage());
        assertEquals("IrmaDisclosureRequest.IrmaDisclosureRequestBuilder(context=ctx, "
                + "disclose=[[demo.name], [demo.email, demo.phone]], message=Hi)", builder.toString());
        // A builder with nothing set prints the array as null, not as an empty list.
        assertTrue(IrmaDisclosureRequest.builder().toString().contains("disclose=null"));
    }
}
