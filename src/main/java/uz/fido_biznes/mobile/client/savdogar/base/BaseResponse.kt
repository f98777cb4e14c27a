package uz.fido_biznes.mobile.client.savdogar.base

// Base response

data class BaseResponse(
    val result: String,
    val msg: String,
    val errorMessage: Int? = null
)
