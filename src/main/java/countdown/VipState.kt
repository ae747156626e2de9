package countdown

/**
 * State of a VIP plan's countdown.
 */
enum class VipState {
    START
}
