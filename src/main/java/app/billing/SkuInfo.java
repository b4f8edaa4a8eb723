/*
 * Holds a product id and a type number; both constructors set type to 1.
 */
package app.billing;

public final class SkuInfo {

    public String productId;

    public int type;

    public SkuInfo(String productId) {
        this.productId = productId;
        this.type = 1;
    }

    public SkuInfo() {
        this.productId = "android.test.purchased";
        this.type = 1;
    }
}
