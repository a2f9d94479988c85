model SUV_grey
