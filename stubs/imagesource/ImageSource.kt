package imagesource

/** Stand-in for the ImagePicker library's image provider: where the picture comes from. */
enum class ImageSource {
    CAMERA
}
