package unnamed;

public interface AdRequestListener {

  void onRequestStart(Target<?> target, Key requestKey);

  void onRequestComplete(
      Target<?> target, Key requestKey, Response<?> response);
}
