/*
 * Holds the string keys used to read and write sections of a price result.
 */
package kd.mpscmm.msbd.pricemodel.common.consts;

public class PriceResultKeyConst {
    public static final String HEADER = "header";
    public static final String ENTRY = "entry";
    public static final String RESULT = "result";
    public static final String SUCCESS = "success";
}
