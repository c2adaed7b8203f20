package listeners

/**
 * The show listener InterstitialShowCallback is handed; the tree calls none of its members.
 */
interface ShowAdListener
