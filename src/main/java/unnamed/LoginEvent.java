/*
 * The fields are public and mutable, so a receiver can change them; the getters read those same
 * fields.
 */
package unnamed;

/**
 * 登录 / 退出登录事件，经 EventBus 发出；data 为登录结果
 */
public class LoginEvent {

    public int type;
    public Object data;

    public LoginEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
