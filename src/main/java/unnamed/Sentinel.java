/*
 * Compares by identity, as equals is not overridden; toString wraps the symbol, so "DONE" prints
 * as <DONE>.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/** A unique marker object, told apart by identity; its name shows in debug output. */
public final class Sentinel {
    @NotNull
    public final String symbol;

    public Sentinel(@NotNull String symbol) {
        this.symbol = symbol;
    }

    @NotNull
    @Override
    public String toString() {
        return '<' + symbol + '>';
    }
}
