package com.tg.dsp.stubserver;

/**
 * One app module's endpoints on the server replacement; its data comes from its seed file.
 */
public interface Module {
    void register(StubServer server);
}
