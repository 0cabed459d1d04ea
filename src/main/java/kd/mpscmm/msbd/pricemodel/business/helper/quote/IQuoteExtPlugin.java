/*
 * Extension point for quoting: an extension registered through java.util.ServiceLoader says whether
 * quoting runs in material-replace mode.
 */
package kd.mpscmm.msbd.pricemodel.business.helper.quote;

import kd.mpscmm.msbd.pricemodel.business.pojo.quote.QuoteSchemeInfo;

public interface IQuoteExtPlugin {
    boolean isReplaceQuote(QuoteSchemeInfo quoteSchemeInfo);
}
