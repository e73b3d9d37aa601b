package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultProvider extends BaseProvider {
    @NotNull
    Result2 getResult();
}
