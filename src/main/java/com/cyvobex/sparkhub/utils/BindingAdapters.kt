package com.cyvobex.sparkhub.utils
