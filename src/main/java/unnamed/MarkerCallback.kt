package unnamed

interface MarkerCallback: BaseCallback {
}
