/*
 * Tests the quote-scheme submit check through the host's submit operation: per-row checks in
 * standard and dimension mode, skipped schemes, and the material-replace check that a test
 * extension switches on.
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
import org.junit.After;
import org.junit.Test;

public class QuoteSchemeExtSubmitValidatorTest {
    private static final String REFERENCES = "pricesourceentity=\nquoteentity=\n";

    /** Registered in the test resources' META-INF/services; off unless a test switches it on. */
    public static class ReplaceQuotePlugin implements IQuoteExtPlugin {
        static boolean replace;

        @Override
        public boolean isReplaceQuote(QuoteSchemeInfo quoteSchemeInfo) {
            return replace;
        }
    }

    @After
    public void switchReplaceOff() {
        ReplaceQuotePlugin.replace = false;
    }

    private static List<String> submit(String scheme) throws IOException {
        Properties properties = new Properties();
        properties.load(new StringReader(scheme));
        ExtendedDataEntity entity = new ExtendedDataEntity(SubmitOperationExample.toQuoteScheme(properties));
        return SubmitOperationExample.submit(entity).getMessages(entity);
    }

    @Test
    public void standardModeFlagsEachBlankRowWithItsNumber() throws IOException {
        assertEquals(List.of("请填写“取价条件映射分录”第2行：“价格来源字段”。",
                        "请填写“取价结果映射分录”第1行：“价格来源字段”。",
                        "请填写“取价结果映射分录”第3行：“价格来源字段”。"),
                submit(REFERENCES + "entryentity=a,,c\nentryresult=,b,"));
    }

    @Test
    public void dimensionModeNamesTheSourceEntityField() throws IOException {
        assertEquals(List.of("请填写“取价条件映射分录”第1行：“来源实体字段”。"),
                submit(REFERENCES + "dimensionmode=true\nentryentity=,a\nentryresult=b"));
    }

    @Test
    public void schemeMissingAReferenceIsSkipped() throws IOException {
        assertEquals(List.of(), submit("quoteentity=\nentryentity=,\nentryresult=,"));
        assertEquals(List.of(), submit("pricesourceentity=\nentryentity=,\nentryresult=,"));
    }

    @Test
    public void materialReplaceNeedsOneFilledConditionRow() throws IOException {
        ReplaceQuotePlugin.replace = true;
        assertEquals(List.of("请在“取价条件映射分录”中至少完整维护物料字段条件。"),
                submit(REFERENCES + "entryentity=,\nentryresult=,"));
        assertEquals(List.of(), submit(REFERENCES + "entryentity=,a\nentryresult=,"));
    }
}
