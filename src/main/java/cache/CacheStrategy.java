/*
 * Holds a request and response pair and decides whether a response may be cached. isCacheable
 * filters first by status code. It lets 302 and 307 through only when the response has an Expires
 * header or one of the response.a() values c, f or e allows it. It then refuses when b_4 is set on
 * either the response's or the request's parsed cache-control.
 */
package cache;

import kotlin.jvm.internal.Intrinsics;

import uc.c0_2;
import uc.x_2;

public final class CacheStrategy {

    public final x_2 request;

    public final c0_2 response;

    public CacheStrategy(x_2 request, c0_2 response) {
        this.request = request;
        this.response = response;
    }

    public static final class Factory {

        public static boolean isCacheable(x_2 request, c0_2 response) {
            Intrinsics.checkNotNullParameter(response, "response");
            Intrinsics.checkNotNullParameter(request, "request");

            switch (response.d) {
                case 200:
                case 203:
                case 204:
                case 300:
                case 301:
                case 308:
                case 404:
                case 405:
                case 410:
                case 414:
                case 501:
                    break;
                // Without any of those signals, control falls through to default and returns
                // false.
                case 307:
                case 302:
                    if (c0_2.b(response, "Expires") != null || response.a().c != -1 || response.a().f || response.a().e) {
                        break;
                    }

                default:
                    return false;
            }

            if (!response.a().b_4) {
                uc.d_2 requestCaching = request.f;
                // The request's parsed value is built on first use from request.c and stored back
                // in request.f, so later calls reuse it.
                if (requestCaching == null) {
                    int i = uc.d_2.n;
                    requestCaching = uc.d_2.b.b(request.c);
                    request.f = requestCaching;
                }
                return !requestCaching.b_4;
            }

            return false;
        }
    }
}
