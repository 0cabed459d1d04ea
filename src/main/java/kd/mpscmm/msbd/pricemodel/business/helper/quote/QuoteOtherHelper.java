/*
 * Reads the quote scheme's own settings.
 */
package kd.mpscmm.msbd.pricemodel.business.helper.quote;

import kd.bos.dataentity.entity.DynamicObject;

public class QuoteOtherHelper {
    public static boolean isDimensionMode(DynamicObject quoteScheme) {
        return quoteScheme.getBoolean("dimensionmode");
    }
}
