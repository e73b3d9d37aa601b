package unnamed;

/**
 * 基础 model
 */
public abstract class BaseModel {
}
