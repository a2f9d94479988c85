model tank_grey
