/*
 * Asks the registered IQuoteExtPlugin extensions whether quoting runs in material-replace mode: true
 * when one of them says so, false when none is registered or none says so.
 */
package kd.mpscmm.msbd.pricemodel.business.helper.quote;

import java.util.ServiceLoader;
import kd.mpscmm.msbd.pricemodel.business.pojo.quote.QuoteSchemeInfo;

public class QuoteExtHelper {
    public static boolean isReplaceQuote(QuoteSchemeInfo quoteSchemeInfo) {
        for (IQuoteExtPlugin plugin : ServiceLoader.load(IQuoteExtPlugin.class)) {
            if (plugin.isReplaceQuote(quoteSchemeInfo)) {
                return true;
            }
        }
        return false;
    }
}
