// The native library "opencv" behind com.draviza.android.OpenCV: the pencil sketch, and a kept
// source image. Images come as Android ARGB ints, which lie in memory as BGRA bytes.
#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/imgcodecs.hpp>
#include <opencv2/imgproc.hpp>
#include <vector>

static cv::Mat sourceImage;

static cv::Mat fromPixels(JNIEnv *env, jintArray pixels, jint w, jint h) {
	cv::Mat image(h, w, CV_8UC4);
	env->GetIntArrayRegion(pixels, 0, w * h, reinterpret_cast<jint *>(image.data));
	return image;
}

static jbyteArray toPng(JNIEnv *env, const cv::Mat &image) {
	std::vector<uchar> png;
	cv::imencode(".png", image, png);
	jbyteArray bytes = env->NewByteArray(png.size());
	env->SetByteArrayRegion(bytes, 0, png.size(), reinterpret_cast<const jbyte *>(png.data()));
	return bytes;
}

extern "C" JNIEXPORT jboolean JNICALL
Java_com_draviza_android_OpenCV_setSourceImage(JNIEnv *env, jobject, jintArray pixels, jint w, jint h) {
	if (w <= 0 || h <= 0 || env->GetArrayLength(pixels) != w * h)
		return JNI_FALSE;
	sourceImage = fromPixels(env, pixels, w, h);
	return JNI_TRUE;
}

extern "C" JNIEXPORT jbyteArray JNICALL
Java_com_draviza_android_OpenCV_getSourceImage(JNIEnv *env, jobject) {
	return sourceImage.empty() ? nullptr : toPng(env, sourceImage);
}

// Gray, its inverse blurred, then the gray colour-dodged by that blur.
extern "C" JNIEXPORT jbyteArray JNICALL
Java_com_draviza_android_OpenCV_convertSketch(JNIEnv *env, jobject, jintArray pixels, jint w, jint h) {
	cv::Mat gray, blurred, sketch;
	cv::cvtColor(fromPixels(env, pixels, w, h), gray, cv::COLOR_BGRA2GRAY);
	cv::GaussianBlur(255 - gray, blurred, cv::Size(21, 21), 0);
	cv::divide(gray, 255 - blurred, sketch, 256);
	return toPng(env, sketch);
}
