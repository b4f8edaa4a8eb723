package app.billing;

public final class SkuInfo {

    public String productId;

    public int type;

    public SkuInfo(String sku) {
        this.productId = sku;
        this.type = 1;
    }

    public SkuInfo() {
        this.productId = "android.test.purchased";
        this.type = 1;
    }
}
