package unnamed;

/**
 * 传感器管理的持有者（SensorSource 返回）
 */
public interface SensorManagerHandle {
}
