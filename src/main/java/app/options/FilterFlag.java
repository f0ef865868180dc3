/*
 * Bit flags that can be OR-combined into one int mask; ALL is 1|2|4|8, which is 15.
 */
package app.options;

public enum FilterFlag {
    DOMAIN(1 << 0),
    CATEGORY(1 << 1),
    BRAND(1 << 2),
    PRICE(1 << 3),
    ALL(DOMAIN.getFlag() | CATEGORY.getFlag() | BRAND.getFlag() | PRICE.getFlag());

    private final int flag;

    private FilterFlag(int value) {
        flag = value;
    }

    public final int getFlag() {
        return flag;
    }

}
