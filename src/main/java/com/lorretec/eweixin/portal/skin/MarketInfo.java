package com.lorretec.eweixin.portal.skin;

/**
 * 皮肤市场资源（表 skin_market_info，单行）：marketState 1 为已下载
 */
public class MarketInfo {
    public String marketId;
    public String marketUri;
    public String marketPath;
    public int marketState;

    public MarketInfo() {
    }

    public MarketInfo(String marketId, String marketUri, String marketPath, int marketState) {
        this.marketId = marketId;
        this.marketUri = marketUri;
        this.marketPath = marketPath;
        this.marketState = marketState;
    }
}
