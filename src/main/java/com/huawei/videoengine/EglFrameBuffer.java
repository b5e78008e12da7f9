/*
 * Wraps an off-screen render target: one framebuffer object with an RGBA color texture and a
 * 16-bit depth texture of equal size attached. bind sends drawing into it and unbind returns to
 * the default framebuffer. getTextureId then exposes the color result for sampling, optionally
 * after generateMipmap has built lower levels. Every method issues GL calls, so it needs the
 * creating OpenGL ES context, or one sharing with it, current on the calling thread. destroy frees
 * the GL objects.
 */
package com.huawei.videoengine;

import android.opengl.GLES20;
import android.util.Log;

public class EglFrameBuffer {
    /**
     * Indices into mFrameBufferTexture: slot 0 holds the color texture and slot 1 the depth
     * texture.
     */
    private static int COLOR_TEXTURE = 0;
    private static int DEPTH_TEXTURE = 1;
    private int mWidth;
    private int mHeight;
    /**
     * When true, both textures use trilinear minification; the color texture then samples
     * correctly only after generateMipmap has filled its lower levels.
     */
    private boolean mEnableMipmap;
    private int mFrameBuffer;
    private int[] mFrameBufferTexture;

    /**
     * Both textures are allocated with null data, so their contents are undefined until drawn
     * into; each GL step is followed by a GlUtil.checkGlError call labelled with that step.
     */
    public EglFrameBuffer(int width, int height, boolean mipmap) {
        mWidth = width;
        mHeight = height;
        mEnableMipmap = mipmap;
        int[] frameBuffer = new int[1];
        mFrameBufferTexture = new int[2];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GlUtil.checkGlError("EglFrameBufferTexture2D glGenFramebuffers");
        GLES20.glGenTextures(2, mFrameBufferTexture, 0);
        GlUtil.checkGlError("EglFrameBufferTexture2D glGenTextures");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTexture[COLOR_TEXTURE]);
        GlUtil.checkGlError("EglFrameBuffer glBindTexture");
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, mWidth, mHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                null);
        GlUtil.checkGlError("EglFrameBuffer color glTexImage2D");
        // Linear filtering and edge clamping keep samples at the borders from wrapping to the
        // opposite side when the texture is drawn scaled.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (mEnableMipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }

        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("EglFrameBuffer glTexParameterf");

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTexture[DEPTH_TEXTURE]);
        GlUtil.checkGlError("EglFrameBuffer glBindTexture");
        // GL_DEPTH_COMPONENT with GL_UNSIGNED_SHORT gives a 16-bit depth texture, so depth testing
        // works while rendering into this framebuffer.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_DEPTH_COMPONENT, mWidth, mHeight, 0, GLES20.GL_DEPTH_COMPONENT, GLES20.GL_UNSIGNED_SHORT,
                null);
        GlUtil.checkGlError("EglFrameBuffer depth glTexImage2D");
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (mEnableMipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("EglFrameBuffer glTexParameterf");

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GlUtil.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                mFrameBufferTexture[COLOR_TEXTURE], 0);
        GlUtil.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_DEPTH_ATTACHMENT, GLES20.GL_TEXTURE_2D,
                mFrameBufferTexture[DEPTH_TEXTURE], 0);
        GlUtil.checkGlError("EglFrameBuffer glFramebufferTexture2D");
        // An incomplete status is only logged in hex; the object is still built, and drawing into
        // it may then have no effect.
        int result = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
        if (result != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            Log.i("EglFrameBuffer", "glCheckFramebufferStatus 0x" + Integer.toHexString(result));
        }
        // Leaves framebuffer 0 and texture 0 bound, not whatever bindings the caller had before.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError("EglFrameBuffer glBindFramebuffer");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError("EglFrameBuffer glBindTexture");
        mFrameBuffer = frameBuffer[0];
    }

    /**
     * Reallocates both textures at the new size under the same names, so the framebuffer
     * attachments and the id from getTextureId stay valid; an unchanged size returns early. The
     * old contents are lost, and with mipmaps enabled the lower levels are rebuilt only by
     * generateMipmap.
     */
    public void resize(int width, int height) {
        if (mWidth == width && mHeight == height) {
            return;
        }
        mWidth = width;
        mHeight = height;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTexture[COLOR_TEXTURE]);
        GlUtil.checkGlError("resize glBindTexture");
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                null);
        GlUtil.checkGlError("resize glTexImage2D");
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (mEnableMipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("resize glTexParameterf");

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTexture[DEPTH_TEXTURE]);
        GlUtil.checkGlError("EglFrameBuffer glBindTexture");
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_DEPTH_COMPONENT, mWidth, mHeight, 0, GLES20.GL_DEPTH_COMPONENT, GLES20.GL_UNSIGNED_SHORT,
                null);
        GlUtil.checkGlError("EglFrameBuffer depth glTexImage2D");
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        if (mEnableMipmap) {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        } else {
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        }
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("EglFrameBuffer glTexParameterf");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GlUtil.checkGlError("resize glBindTexture");
    }

    /**
     * Deletes both textures and the framebuffer; after this the ids are no longer valid, so the
     * object is not bound or sampled again.
     */
    public void destroy() {
        GLES20.glDeleteTextures(2, mFrameBufferTexture, 0);
        GlUtil.checkGlError("destroy glDeleteTextures");
        GLES20.glDeleteFramebuffers(1, new int[]{mFrameBuffer}, 0);
        GlUtil.checkGlError("destroy glDeleteFramebuffers");
    }

    /**
     * Returns drawing to the default framebuffer, which is the window surface when one is current.
     */
    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GlUtil.checkGlError("unbind glBindFramebuffer");
    }

    /**
     * Sends later draws into the color and depth textures; the viewport is not changed here, so it
     * has to match mWidth x mHeight for full coverage.
     */
    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
        GlUtil.checkGlError("bind glBindFramebuffer");
    }

    public int getTextureId() {
        return mFrameBufferTexture[COLOR_TEXTURE];
    }

    /**
     * Builds the color texture's mip chain from level 0, e.g. 256x256 yields nine levels down to
     * 1x1, and leaves that texture bound. The GL_NICEST hint only asks for quality and may be
     * ignored.
     */
    public void generateMipmap() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTexture[COLOR_TEXTURE]);
        GlUtil.checkGlError("generateMipmap glBindTexture");
        GLES20.glHint(GLES20.GL_GENERATE_MIPMAP_HINT, GLES20.GL_NICEST);
        GlUtil.checkGlError("generateMipmap glHint");
        GLES20.glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        GlUtil.checkGlError("generateMipmap glBindTexture");
    }
}
