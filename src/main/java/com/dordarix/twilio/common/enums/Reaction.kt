package com.dordarix.twilio.common.enums
