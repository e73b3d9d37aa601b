package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ContextProvider extends ContextElement {
    @Override
    @NotNull
    ContextElement.Key<? extends ContextProvider> getKey();
}
