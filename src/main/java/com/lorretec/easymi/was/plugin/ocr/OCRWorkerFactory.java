package com.lorretec.easymi.was.plugin.ocr;

import com.lorretec.easymi.portal.ThirdPartyConfigModule;

/**
 * 按卡证类型给出识别器；该类识别能力未在thirdPartyModuleConfig.txt中开启时没有识别器
 */
public class OCRWorkerFactory {

    public enum WorkerFunctionType {
        /** 行驶证 */
        VLCard,
        /** 驾驶证 */
        DLCard,
        /** 银行卡 */
        BankCard
    }

    private static final OCRWorkerFactory instance = new OCRWorkerFactory();

    public static OCRWorkerFactory getInstance() {
        return instance;
    }

    private OCRWorkerFactory() {
    }

    /**
     * @return 识别器，能力未开启时为null
     */
    public OCRScanWorker getWorker(WorkerFunctionType type) {
        switch (type) {
            case VLCard:
                return ThirdPartyConfigModule.hasAbility("OCR_hehe_vlcard") ? new HeheVLCarad() : null;
            case DLCard:
                return ThirdPartyConfigModule.hasAbility("OCR_hehe_dlcard") ? new HeheDLCarad() : null;
            case BankCard:
                return ThirdPartyConfigModule.hasAbility("OCR_hehe_bankcard") ? new HeheBankCarad() : null;
            default:
                return null;
        }
    }
}
