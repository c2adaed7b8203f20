/*
 * Subclasses SeekerBase with three constructors that differ in the objects and sizes they pass up,
 * plus a static reader for four-byte big-endian integers.
 */
package media.mpegts;

import app.router.TaggedFunction;
import app.runtime.TaggedHolder;

import stream.StreamSource;

import seek.PacketSeeker;

import data.ChallengeDataRepository;

import framing.FrameSeeker;

import seeker.SeekerBase;
import seeker.StreamMetadata;

public final class TransportStreamExtractor extends SeekerBase {
      public TransportStreamExtractor(StreamMetadata streamReadLease, int streamIndex, long startOffset, long endOffset) {
        // The second-to-last argument estimates a frame size: maxFrameSize 1000 and minFrameSize
        // 200 give 1200/2+1 = 601; with maxFrameSize 0, equal block sizes of 4608, 2 channels and
        // 16 bits give 4608*2*16/8+64 = 18496, while unequal block sizes fall back to 4096, giving
        // 16448.
        super(new TaggedFunction(streamReadLease, 12), new FrameSeeker(streamReadLease, streamIndex), streamReadLease.getDurationUs(), streamReadLease.totalSamples, startOffset, endOffset, (streamReadLease.maxFrameSize > 0 ? ((long) streamReadLease.maxFrameSize + streamReadLease.minFrameSize) / 2L + 1L : (streamReadLease.minBlockSize == streamReadLease.maxBlockSize && streamReadLease.minBlockSize > 0 ? streamReadLease.minBlockSize : 4096L) * streamReadLease.channels * streamReadLease.bitsPerSample / 8L + 64L), Math.max(6, streamReadLease.minFrameSize));
    }

    public static int readBigEndianInt(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension; bytes 00 00 01 02 give 258, and offset+3 must
        // lie inside the array.
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16) | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }

   public TransportStreamExtractor(StreamSource dataSource, long dataSize, long headerSize) {
        super(new ChallengeDataRepository(20), new TaggedHolder(dataSource, 0), dataSize, dataSize + 1, 0, headerSize, 188, 1000);
}

    public TransportStreamExtractor(StreamSource dataSource, long dataSize, long headerSize, int pesType, int flags) {
        super(new ChallengeDataRepository(20), new PacketSeeker(pesType, dataSource, flags), dataSize, dataSize + 1, 0, headerSize, 188, 940);
    }
}
