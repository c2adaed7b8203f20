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
        return (0 until nodes.length).map { nodes.item(it).textContent.trim() }.filter { it.isNotEmpty() }
    }

    fun getMediaFileUrl(): String? = getUrlsByXPath("//MediaFile").firstOrNull()

    fun getSkipOffset(): String? =
        (document.getElementsByTagName("Linear").item(0) as Element?)?.getAttribute("skipoffset")?.takeIf { it.isNotEmpty() }

    fun getTrackingEvents(): HashMap<TrackingEvent, List<String>> {
        val events = HashMap<TrackingEvent, List<String>>()
        for (event in TrackingEvent.values()) {
            val urls = getUrlsByXPath("//Tracking[@event='${event.name}']")
            if (urls.isNotEmpty()) events[event] = urls
        }
        return events
    }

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
