/*
 * Writes bitmaps as an image-only PDF with PDFBox, and closes streams without throwing. Both are
 * static helpers on a class that cannot be instantiated.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The app's own code (it is not part of Glide): the PDF writer and a quiet close.
 */
public final class PdfWriter {
    private PdfWriter() {
    }

    /**
     * 把每张图片写成 PDF 的一页：页面大小等于图片大小，图片铺满整页。password 非空时用 AES-128 加密，
     * 打开需要该密码。A null page is skipped.
     */
    public static void write(File out, String password, List<Bitmap> pages) throws IOException {
        // Missing parent folders are created first, so that save has a directory to write into.
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes the document on every path. An exception thrown before save
        // leaves out unchanged.
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : pages) {
                if (bitmap == null) {
                    continue;
                }
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                // Each bitmap is re-encoded as JPEG at quality 90, so the page holds lossy image
                // data with no transparency.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                PDImageXObject image = JPEGFactory.createFromByteArray(document, jpeg.toByteArray());
                // Pixels map one to one onto PDF points: a 1191 x 1684 bitmap gives a 1191 x 1684
                // point page.
                PDRectangle box = new PDRectangle(bitmap.getWidth(), bitmap.getHeight());
                PDPage page = new PDPage(box);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, box.getWidth(), box.getHeight());
                }
            }
            if (document.getNumberOfPages() == 0) {
                // 空文档也要有一页
                document.addPage(new PDPage(PDRectangle.A4));
            }
            if (password != null && !password.isEmpty()) {
                // The same password serves as both owner and user password, and a fresh
                // AccessPermission allows every action once the file is opened.
                StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(true);
                // protect only attaches the policy; PDFBox encrypts while saving, so this call
                // must come before save.
                document.protect(policy);
            }
            document.save(out);
        }
    }

    /** 关闭流，忽略 null 和关闭时的异常。 */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            // Errors other than IOException and RuntimeException still propagate.
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // 关闭失败不影响结果
        }
    }
}
