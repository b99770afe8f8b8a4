package com.solteto.ledbelt;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class in the lite flavour: the resources apk that the build makes under the package
 * com.solteto.ledbelt.lite.
 */
public class LiteTestRunner extends RobolectricTestRunner {

    public LiteTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        properties.setProperty("android_resource_apk", "target/resources-lite.ap_");
        return properties;
    }
}
