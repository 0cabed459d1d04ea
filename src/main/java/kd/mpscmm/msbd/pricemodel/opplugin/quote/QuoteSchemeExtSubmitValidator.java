/*
 * Submit validation for quote scheme entities, adding error messages for mapping rows whose source
 * field is empty. Entities missing either the price source or the quote reference are skipped
 * without messages. When QuoteExtHelper reports no replacement, each blank row in the condition
 * mapping entries and the result mapping entries gets its own error, worded by whether
 * QuoteOtherHelper reports dimension mode. Otherwise a single error is raised only when no
 * condition row has a source field. Messages are attached through the inherited addMessage with
 * ErrorLevel.Error.
 */
package kd.mpscmm.msbd.pricemodel.opplugin.quote;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.ExtendedDataEntity;
import kd.bos.entity.validate.AbstractValidator;
import kd.bos.entity.validate.ErrorLevel;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.StringUtils;
import kd.mpscmm.msbd.pricemodel.business.helper.quote.QuoteExtHelper;
import kd.mpscmm.msbd.pricemodel.business.helper.quote.QuoteOtherHelper;
import kd.mpscmm.msbd.pricemodel.business.pojo.quote.QuoteSchemeInfo;

public class QuoteSchemeExtSubmitValidator extends AbstractValidator {

    private static final Log logger = LogFactory.getLog(QuoteSchemeExtSubmitValidator.class);

    @Override
    public void validate() {
        // dataEntities comes from the AbstractValidator base; each entity is checked on its own,
        // so errors accumulate per entity.
        for (ExtendedDataEntity extendedDataEntity : this.dataEntities) {
            DynamicObject dataEntity = extendedDataEntity.getDataEntity();
            validateEntity(extendedDataEntity, dataEntity);

        }
    }

    private void validateEntity(ExtendedDataEntity extendedDataEntity, DynamicObject dataEntity) {
        // Both references must be set before any mapping rule applies; a missing one ends the
        // check with no message.
        if (dataEntity.getDynamicObject("pricesourceentity") == null ) {
            return;
        }
        if (dataEntity.getDynamicObject("quoteentity") == null) {
            return;
        }

        QuoteSchemeInfo quoteSchemeInfo = new QuoteSchemeInfo(dataEntity);
        // The result selects between the per-row required checks and the at-least-one-condition
        // check below.
        boolean isReplace = QuoteExtHelper.isReplaceQuote(quoteSchemeInfo);
        if (!isReplace) {
            // 非物料替代
            // 取价条件映射分录中来源字段为空的行需提示填写
            entryMustInputCheck(extendedDataEntity, dataEntity);

            // 页签“取价结果映射分录”中的所有行的字段“价格来源字段” 必填
            resultEntryMustInputCheck(extendedDataEntity, dataEntity);
        } else {
            // 物料替代时，页签“取价条件映射分录”中至少完整填写一个字段条件时才允许保存
            DynamicObjectCollection entityCollection = dataEntity.getDynamicObjectCollection("entryentity");
            // blankRowCount counts condition rows whose sourcesign is empty.
            int blankRowCount = 0;
            for (int i = 0; entityCollection != null && i < entityCollection.size(); i++) {
                String pricesourcefield = entityCollection.get(i).getString("sourcesign");
                if (StringUtils.isEmpty(pricesourcefield)) {
                    blankRowCount++;
                }
            }
            // The error is raised only when every row is blank: with 3 rows and 1 filled, blankRowCount is 2
            // and no message is added. An empty but non-null collection gives blankRowCount == size == 0 and
            // raises the error, while a null collection raises nothing.
            if (entityCollection != null && blankRowCount == entityCollection.size()) {
                addMessage(extendedDataEntity, ResManager.loadKDString("请在“取价条件映射分录”中至少完整维护物料字段条件。", "QuoteSchemeExtSubmitValidator_2", "mpscmm-msbd-pricemodel"), ErrorLevel.Error);
            }
        }
    }

    /**
     * 页签“取价条件映射分录”中的所有行的来源字段必填，否则提示：请填写“取价条件映射分录”第X行：
     * 维度模式下为“来源实体字段”，否则为“价格来源字段”。
     */
    private void entryMustInputCheck(ExtendedDataEntity extendedDataEntity,
                                     DynamicObject dataEntity) {
        DynamicObjectCollection entryentity = dataEntity.getDynamicObjectCollection("entryentity");
        // The null guard in the loop condition makes a missing collection skip the check entirely.
        for (int i = 0; entryentity != null && i < entryentity.size(); i++) {
            DynamicObject dynamicObject = entryentity.get(i);
            String pricesourcefield = dynamicObject.getString("sourcesign");
            if (StringUtils.isEmpty(pricesourcefield)) {
                if (QuoteOtherHelper.isDimensionMode(dataEntity)) {
                    // i + 1 turns the zero-based index into the row number users see, so index 0
                    // is reported as row 1.
                    String message = String.format(ResManager.loadKDString("请填写“取价条件映射分录”第%1$s行：“来源实体字段”。", "QuoteSchemeExtSubmitValidator_3", "mpscmm-msbd-pricemodel"), i + 1);
                    addMessage(extendedDataEntity, message, ErrorLevel.Error);
                } else {
                    String message = String.format(ResManager.loadKDString("请填写“取价条件映射分录”第%1$s行：“价格来源字段”。", "QuoteSchemeExtSubmitValidator_0", "mpscmm-msbd-pricemodel"), i + 1);
                    addMessage(extendedDataEntity, message, ErrorLevel.Error);
                }
            }
        }
    }

    /**
     * 页签“取价结果映射分录”中的所有行的字段“价格来源字段” 必填，否则提示：请填写“取价结果映射分录”第X行：“价格来源字段”。
     */
    private void resultEntryMustInputCheck(ExtendedDataEntity extendedDataEntity,
                                           DynamicObject dataEntity) {
        DynamicObjectCollection entryresult = dataEntity.getDynamicObjectCollection("entryresult");
        for (int i = 0; entryresult != null && i < entryresult.size(); i++) {
            DynamicObject dynamicObject = entryresult.get(i);
            // Result rows keep their source field under sourcesignr, not sourcesign as the
            // condition rows do.
            String pricesourcefield = dynamicObject.getString("sourcesignr");
            if (StringUtils.isEmpty(pricesourcefield)) {
                String message = String.format(ResManager.loadKDString("请填写“取价结果映射分录”第%1$s行：“价格来源字段”。", "QuoteSchemeExtSubmitValidator_1", "mpscmm-msbd-pricemodel"), i + 1);
                addMessage(extendedDataEntity, message, ErrorLevel.Error);
            }
        }
    }
}
