/*
 * OkHttp interceptor that checks each request for a ResumeOffsetProvider tag; a non-negative
 * offset gives a rebuilt request with an open-ended Range header and a RangeTag, otherwise the
 * original request proceeds untouched.
 */
package app.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import resume.ResumeOffsetProvider;
import range.RangeTag;

public class RangeInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request original = chain.request();

        // tag(Class) yields null when no such tag was attached.
        ResumeOffsetProvider provider = original.tag(ResumeOffsetProvider.class);
        if (provider != null) {
            long offset = provider.getOffset();
            // Negative offsets fall through unchanged; zero still sends bytes=0-, and 1024 sends
            // bytes=1024-.
            if (offset >= 0) {
                // Resume from the given offset with an open-ended byte range
                String rangeValue = "bytes=" + offset + "-";
                Request.Builder builder = original.newBuilder();
                // header replaces any Range header already present.
                builder.header("Range", rangeValue);
                // Replaces any RangeTag already on the request.
                builder.tag(RangeTag.class, new RangeTag(offset));
                return chain.proceed(builder.build());
            }
        }

        return chain.proceed(original);
    }
}
