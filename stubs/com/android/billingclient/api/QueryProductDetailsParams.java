// Stand-in for Play Billing's QueryProductDetailsParams, with its Builder (a(list) sets the
// products) and Product (a = product id, b = product type; Product.Builder fields a, b, a() builds).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a product-details query, but an empty product list is accepted here, whereas Play
 * Billing's builder rejects an empty list with IllegalArgumentException.
 */
public final class QueryProductDetailsParams {
    public final List<Product> a;

    public QueryProductDetailsParams(Builder builder) {
        this.a = new ArrayList<>(builder.products);
    }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public final Builder a(List<Product> productList) {
            this.products = productList;
            return this;
        }
    }

    public static final class Product {
        public final String a;
        public final String b;

        Product(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }

        public static final class Builder {
            public String a;
            public String b;

            public final Product a() {
                if (a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new Product(a, b);
            }
        }
    }
}
