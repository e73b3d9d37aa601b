package unnamed;

/**
 * 网页动作交给网页页面的命令（经 WebBridgeManager）
 */
public class ReloadCommand {
}
