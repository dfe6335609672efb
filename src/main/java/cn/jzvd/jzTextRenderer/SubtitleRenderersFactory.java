/*
 * Gives ExoPlayer a renderer factory whose only text renderer decodes subtitles through
 * MimeDecoderFactory, which maps a format's sample MIME type to a fresh decoder instance. Every
 * other renderer comes from DefaultRenderersFactory unchanged, since only buildTextRenderers is
 * overridden. supportsFormat and the switch in createDecoder must list the same MIME types. A type
 * accepted by the first but absent from the second would reach the exception at the end of
 * createDecoder.
 */
package cn.jzvd.jzTextRenderer;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.text.cea.Cea608Decoder;
import com.google.android.exoplayer2.text.cea.Cea708Decoder;
import com.google.android.exoplayer2.text.dvb.DvbDecoder;
import com.google.android.exoplayer2.text.pgs.PgsDecoder;
import com.google.android.exoplayer2.text.ssa.SsaDecoder;
import com.google.android.exoplayer2.text.ttml.TtmlDecoder;
import com.google.android.exoplayer2.text.tx3g.Tx3gDecoder;
import com.google.android.exoplayer2.text.webvtt.Mp4WebvttDecoder;
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder;

import java.util.ArrayList;

public class SubtitleRenderersFactory extends DefaultRenderersFactory {
    public SubtitleRenderersFactory(Context context) {
        super(context);
    }

    /**
     * Super is not called, so this single renderer replaces the default text renderers, and
     * extensionRendererMode is ignored.
     */
    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, @ExtensionRendererMode int extensionRendererMode, ArrayList<Renderer> out) {
         // Text renderer backed by the custom decoder factory
        out.add(new TextRenderer(output, outputLooper, new MimeDecoderFactory()));
    }

    public static class MimeDecoderFactory implements SubtitleDecoderFactory {
        @Override
        public boolean supportsFormat(Format format) {
            // sampleMimeType can be null; calling equals on the string literals turns that into
            // false instead of a NullPointerException.
            String mimeType = format.sampleMimeType;
            return "text/vtt".equals(mimeType)
                    || "text/x-ssa".equals(mimeType)
                    || "application/ttml+xml".equals(mimeType)
                    || "application/x-mp4-vtt".equals(mimeType)
                    || "application/x-subrip".equals(mimeType)
                    || "application/x-quicktime-tx3g".equals(mimeType)
                    || "application/cea-608".equals(mimeType)
                    || "application/x-mp4-cea-608".equals(mimeType)
                    || "application/cea-708".equals(mimeType)
                    // DVB
                    || "application/dvbsubs".equals(mimeType)
                    // PGS
                    || "application/pgs".equals(mimeType);
        }
        @Override
        public SubtitleDecoder createDecoder(Format format) {
            String mimeType = format.sampleMimeType;
            // A null MIME type must skip the switch, because switching on a null String throws
            // NullPointerException; it falls through to the exception below instead.
            if (mimeType != null) {
                switch (mimeType) {
                    case "text/vtt":
                        return new WebvttDecoder();
                    case "text/x-ssa":
                        // The SSA, Tx3g, CEA-708 and DVB decoders are built from the format's
                        // initializationData, while WebVTT, TTML, MP4 WebVTT and PGS use
                        // no-argument constructors.
                        return new SsaDecoder(format.initializationData);
                    case "application/ttml+xml":
                        return new TtmlDecoder();
                    case "application/x-mp4-vtt":
                        return new Mp4WebvttDecoder();
                    case "application/x-subrip":
                        // SrtDecoder has no import, so it resolves to the class of that name in
                        // this package rather than an ExoPlayer one.
                        return new SrtDecoder();
                    case "application/x-quicktime-tx3g":
                        return new Tx3gDecoder(format.initializationData);
                    case "application/cea-608":
                    case "application/x-mp4-cea-608":
                        // Both CEA-608 MIME types share one case; the type string itself is passed
                        // on, together with the accessibility channel and a fixed 16000L argument.
                        return new Cea608Decoder(mimeType, format.accessibilityChannel, 16000L);
                    case "application/cea-708":
                        return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                    case "application/dvbsubs":
                        return new DvbDecoder(format.initializationData);
                    case "application/pgs":
                        return new PgsDecoder();
                    default:
                        break;
                }
            }
            // Reached for a null MIME type or any type outside the switch; the message then ends
            // in "null" or the unknown type.
            throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + mimeType);
        }
    }
}
