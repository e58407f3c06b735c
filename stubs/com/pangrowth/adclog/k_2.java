// Stands in for the ad log SDK's formatter interface com.pangrowth.adclog.k_2 (not served here), type only.
package com.pangrowth.adclog;

public interface k_2 {
    String a(Object obj);
}
