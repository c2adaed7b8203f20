package listeners

/**
 * The show listener InterstitialShowCallback is handed; the app calls none of its members.
 */
interface ShowAdListener
