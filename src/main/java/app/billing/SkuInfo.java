package app.billing;

public final class SkuInfo {

    public String sku;

    public int quantity;

    public SkuInfo(String sku) {
        this.sku = sku;
        this.quantity = 1;
    }

    public SkuInfo() {
        this.sku = "android.test.purchased";
        this.quantity = 1;
    }
}
