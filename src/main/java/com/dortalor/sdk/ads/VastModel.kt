/*
 * Answers the player's queries about one parsed VAST document through tag lookups and XPath over
 * the whole tree. pickMediaFile must run before getMediaFileUrl returns anything, since only
 * pickMediaFile stores the choice. Url lists are read fresh on every call.
 */
package com.dortalor.sdk.ads

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.NodeList
import org.xml.sax.InputSource

/** One parsed VAST document: its media file, skip offset, tracking, click and error urls. */
class VastModel(private val document: Document) {

    fun getUrlsByXPath(xPath: String): List<String> {
        val nodes = XPathFactory.newInstance().newXPath().evaluate(xPath, document, XPathConstants.NODESET) as NodeList
        // Trimming before filtering drops elements that hold only whitespace.
        return (0 until nodes.length).map { nodes.item(it).textContent.trim() }.filter { it.isNotEmpty() }
    }

    private var mediaFile: MediaFile? = null

    /** The media file that pickMediaFile chose; null before, or when none could play. */
    fun getMediaFileUrl(): String? = mediaFile?.url

    /** Lets selector choose among the VAST's media files, and keeps its choice. */
    fun pickMediaFile(selector: MediaSelector): MediaFile? {
        val nodes = document.getElementsByTagName("MediaFile")
        val files = ArrayList<MediaFile>()
        for (index in 0 until nodes.length) {
            val node = nodes.item(index) as Element
            // Absent attributes read as empty strings, so a missing or non-numeric width or height
            // becomes null; "640" gives 640.
            files.add(MediaFile(node.textContent.trim(), node.getAttribute("type"), node.getAttribute("width").toBigIntegerOrNull(), node.getAttribute("height").toBigIntegerOrNull()))
        }
        // Each call replaces the stored choice, even with null.
        mediaFile = selector.pickBestMedia(files)
        return mediaFile
    }

    /**
     * Only the first Linear element counts; an absent skipoffset becomes null, and any other text
     * is returned unparsed.
     */
    fun getSkipOffset(): String? =
        (document.getElementsByTagName("Linear").item(0) as Element?)?.getAttribute("skipoffset")?.takeIf { it.isNotEmpty() }

    fun getTrackingEvents(): HashMap<TrackingEvent, List<String>> {
        val events = HashMap<TrackingEvent, List<String>>()
        for (event in TrackingEvent.values()) {
            // For firstQuartile this queries //Tracking[@event='firstQuartile'], which matches
            // case-sensitively.
            val urls = getUrlsByXPath("//Tracking[@event='${event.name}']")
            // Events without urls get no key in the map.
            if (urls.isNotEmpty()) events[event] = urls
        }
        return events
    }

    /**
     * Null only when there is no VideoClicks element; if one is present but empty, the
     * click-through url is null and the tracking list is empty.
     */
    fun getVideoClicks(): VideoClicks? =
        if (document.getElementsByTagName("VideoClicks").length == 0) null
        else VideoClicks(getUrlsByXPath("//VideoClicks/ClickThrough").firstOrNull(), getUrlsByXPath("//VideoClicks/ClickTracking"))

    class VideoClicks(private val clickThroughUrl: String?, private val clickTrackingUrls: List<String>) {
        fun getClickThroughUrl(): String? = clickThroughUrl

        fun getClickTrackingUrls(): List<String> = clickTrackingUrls
    }

    companion object {
        /** Parses a VAST document; a text that is not XML throws. */
        fun parse(xml: String): VastModel =
            VastModel(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml))))
    }
}
