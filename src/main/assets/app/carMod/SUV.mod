model SUV
