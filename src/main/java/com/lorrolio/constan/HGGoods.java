/*
 * The goods a pay index names: its name and its price in fen (cents), as PayInfo takes it.
 */
package com.lorrolio.constan;

public class HGGoods {
    private static final String[] GOODS_NAMES = {"600钻石", "1200钻石", "3000钻石", "去除广告"};
    private static final int[] GOODS_PRICES = {600, 1200, 3000, 1200};

    private final String goodsName;
    private final int goodsPrice;

    public HGGoods(int index) {
        goodsName = GOODS_NAMES[index];
        goodsPrice = GOODS_PRICES[index];
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsPrice() {
        return goodsPrice;
    }
}
