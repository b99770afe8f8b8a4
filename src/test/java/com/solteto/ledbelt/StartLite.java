package com.solteto.ledbelt;

import org.junit.runner.RunWith;

/**
 * {@link Start} in the lite flavour.
 */
@RunWith(LiteTestRunner.class)
public class StartLite extends Start {
}
