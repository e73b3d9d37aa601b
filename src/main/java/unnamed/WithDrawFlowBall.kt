package unnamed

/**
 * 提现浮标：浮标基类的另一个名字（其点击动作见 WithDrawFlowBallOnTouchEvent1）
 */
typealias WithDrawFlowBall = BaseFlowBall
