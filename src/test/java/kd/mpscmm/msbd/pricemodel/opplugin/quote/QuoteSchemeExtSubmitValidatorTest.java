/*
 * Tests the quote-scheme submit check through the host's submit operation: per-row checks in
 * standard and dimension mode, skipped schemes, and the material-replace check that a test
 * extension switches on for schemes marked materialreplace.
 */
package kd.mpscmm.msbd.pricemodel.opplugin.quote;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Properties;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.SubmitOperationExample;
import kd.mpscmm.msbd.pricemodel.business.helper.quote.IQuoteExtPlugin;
import kd.mpscmm.msbd.pricemodel.business.pojo.quote.QuoteSchemeInfo;
import org.junit.Test;

public class QuoteSchemeExtSubmitValidatorTest {
    /**
     * Both keys are present with empty values, which is enough: toQuoteScheme attaches a reference
     * object for a key whenever it exists, whatever its value.
     */
    private static final String REFERENCES = "pricesourceentity=\nquoteentity=\n";

    /** Registered in the test resources' META-INF/services; reads the scheme it is handed. */
    public static class ReplaceQuotePlugin implements IQuoteExtPlugin {
        @Override
        public boolean isReplaceQuote(QuoteSchemeInfo quoteSchemeInfo) {
            // The scheme comes from submit, which always sets materialreplace, so the mode is on
            // only for text containing materialreplace=true.
            return quoteSchemeInfo.getQuoteScheme().getBoolean("materialreplace");
        }
    }

    private static List<String> submit(String scheme) throws IOException {
        Properties properties = new Properties();
        properties.load(new StringReader(scheme));
        ExtendedDataEntity entity = new ExtendedDataEntity(SubmitOperationExample.toQuoteScheme(properties));
        entity.getDataEntity().set("materialreplace", Boolean.parseBoolean(properties.getProperty("materialreplace")));
        return SubmitOperationExample.submit(entity).getMessages(entity);
    }

    @Test
    public void standardModeFlagsEachBlankRowWithItsNumber() throws IOException {
        // Rows split on commas, keeping empty ends: "a,,c" makes rows "a", "", "c", and ",b,"
        // makes "", "b", "". Blank rows are reported by their 1-based number, condition entry
        // first.
        assertEquals(List.of("请填写“取价条件映射分录”第2行：“价格来源字段”。",
                        "请填写“取价结果映射分录”第1行：“价格来源字段”。",
                        "请填写“取价结果映射分录”第3行：“价格来源字段”。"),
                submit(REFERENCES + "entryentity=a,,c\nentryresult=,b,"));
    }

    @Test
    public void dimensionModeNamesTheSourceEntityField() throws IOException {
        // ",a" leaves condition row 1 blank, while the one result row "b" is filled; the message
        // names a different field than in standard mode.
        assertEquals(List.of("请填写“取价条件映射分录”第1行：“来源实体字段”。"),
                submit(REFERENCES + "dimensionmode=true\nentryentity=,a\nentryresult=b"));
    }

    @Test
    public void schemeMissingAReferenceIsSkipped() throws IOException {
        // Every row is blank, yet leaving out either reference key yields no message at all.
        assertEquals(List.of(), submit("quoteentity=\nentryentity=,\nentryresult=,"));
        assertEquals(List.of(), submit("pricesourceentity=\nentryentity=,\nentryresult=,"));
    }

    @Test
    public void materialReplaceNeedsOneFilledConditionRow() throws IOException {
        String replace = REFERENCES + "materialreplace=true\n";
        // With every row blank, only the single material-condition message is expected, not
        // per-row messages.
        assertEquals(List.of("请在“取价条件映射分录”中至少完整维护物料字段条件。"),
                submit(replace + "entryentity=,\nentryresult=,"));
        // One filled condition row clears it, even though both result rows stay blank.
        assertEquals(List.of(), submit(replace + "entryentity=,a\nentryresult=,"));
    }
}
