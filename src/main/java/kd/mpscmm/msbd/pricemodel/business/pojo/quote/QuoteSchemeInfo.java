/*
 * The quote scheme's information handed to the quote extension checks.
 */
package kd.mpscmm.msbd.pricemodel.business.pojo.quote;

public class QuoteSchemeInfo {
}
