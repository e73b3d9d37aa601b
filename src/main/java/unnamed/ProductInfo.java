/*
 * Mutable holder of one bid price, read through getPrice.
 */
package unnamed;

/**
 * 竞价请求的报价
 */
public class ProductInfo {
    public double price;

    public ProductInfo(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }
}
