/*
 * The quote scheme's information handed to the quote extension checks.
 */
package kd.mpscmm.msbd.pricemodel.business.pojo.quote;

import kd.bos.dataentity.entity.DynamicObject;

public class QuoteSchemeInfo {
    private final DynamicObject quoteScheme;

    public QuoteSchemeInfo(DynamicObject quoteScheme) {
        this.quoteScheme = quoteScheme;
    }

    public DynamicObject getQuoteScheme() {
        return quoteScheme;
    }
}
