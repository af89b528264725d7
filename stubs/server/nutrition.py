# Part of the local replacement server: stands in for the nutrition SDK's backend (/nutrition/*):
# the food catalogue and barcode search, day logs with meals, logged foods and recipes (nutrients
# scaled from the food), custom foods, recipes, meal templates, blacklist, assets and config.
import datetime as dt, time

from core import STATE, HttpError, color_of, fmt, host_url, media_path, now_str, num, parse_date, route, seed, store_media

CONFIG = seed("nutrition_config")
FOODS = seed("foods")
CATALOGUE = {row[0]: dict(zip(FOODS["columns"], row), servings=[{"unit": u, "grams": g} for u, g in row[4]]) for row in FOODS["foods"]}
NUTRIENTS = ["calories", "carbs", "protein", "fat", "fiber", "sugar", "sodium", "cholesterol", "fat_saturated", "vitamin_a",
             "vitamin_c", "calcium", "iron", "net_carbs", "phosphorus", "potassium", "vitamins"]
MEALS = ["breakfast", "lunch", "dinner", "snacks"]
# kinds of logged items: table, parent key, prefix of the amount fields
ITEMS = {"meal_foods": ("meal_id", "consumed"), "recipe_foods": ("recipe_id", "added"),
         "meal_template_foods": ("meal_template_id", "added"), "meal_recipes": ("meal_id", "consumed")}


def nt_error(status, message):
    return HttpError(status, {"message": message, "status_code": status, "type": "validation" if status == 422 else "request"})


def stamp():
    return int(time.time())


def nutrients(src, factor=1.0, digits=2):
    out = {k: None if num(src.get(k)) is None else round(num(src[k]) * factor, digits) for k in NUTRIENTS}
    if src.get("net_carbs") is None and out["carbs"] is not None:
        out["net_carbs"] = round(out["carbs"] - (out["fiber"] or 0), digits)
    return out


def add_up(items, divisor=1.0):
    out = {k: None for k in NUTRIENTS}
    for it in items:
        for k in NUTRIENTS:
            if it.get(k) is not None:
                out[k] = round((out[k] or 0) + it[k] / divisor, 2)
    return out


def own(kind, rid, mid):
    rec = STATE["nt_" + kind].get(str(rid))
    if rec is None or rec.get("member_id") != mid or rec.get("deleted"):
        raise nt_error(404, "%s %s not found" % (kind.rstrip("s").replace("_", " "), rid))
    return rec


def named(req, kind, body, rec=None):
    name = (body.get("name") or "").strip()
    if not name:
        raise nt_error(422, "name can't be blank")
    if any(r["member_id"] == req.member_id and not r.get("deleted") and r is not rec and r["name"].lower() == name.lower()
           for r in STATE["nt_" + kind].values()):
        raise nt_error(422, "name must be unique")
    if body.get("image_id") is not None and not media_path(body["image_id"]):
        raise nt_error(422, "image not found")
    return name


# ---- foods ----------------------------------------------------------------------------------

def food(fid):
    return CATALOGUE.get(int(fid)) or STATE["nt_foods"].get(str(fid)) if str(fid).isdigit() else None


def base_grams(f):
    s = f.get("servings") or []
    g = num(s[0].get("grams")) if s else None
    return g * (num(f.get("serving_quantity")) or 1) if g else None


def factor(f, amount, grams, unit):
    """How many of the food's nutrient servings an amount is (by grams where known, else by
    units), and the grams it weighs."""
    amount = num(amount)
    if num(grams) is None and unit:
        s = next((s for s in f.get("servings") or [] if s["unit"] == unit and num(s.get("grams"))), None)
        grams = amount * num(s["grams"]) if s and amount is not None else None
    if num(grams) is not None and base_grams(f):
        return num(grams) / base_grams(f), num(grams)
    return (1 if amount is None else amount) / (num(f.get("serving_quantity")) or 1), num(grams)


def image(req, rec, default=None):
    return host_url(req, media_path(rec["image_id"])) if rec.get("image_id") else default


def photo(req, f):
    return image(req, f, host_url(req, "/media/foods/%s.gif" % f.get("id")))


def food_json(req, f):
    s = f.get("servings") or [{"unit": "serving", "grams": None}]
    last = max((x for x in STATE["nt_meal_foods"].values() if x["food_id"] == f["id"] and x["member_id"] == req.member_id),
               key=lambda x: x["id"], default=None)
    alcohol, qty, brand = num(f.get("alcohol_percentage")), num(f.get("serving_quantity")) or 1, f.get("brand")
    # A food's nutrients are per gram where its servings weigh something: the SDK multiplies them
    # by the amount and the chosen serving's grams (per one unit of its serving otherwise).
    per_gram = nutrients(f, 1 / (base_grams(f) or qty), 9)
    out = dict(per_gram, id=f["id"], ident="food-%s" % f["id"], name=f["name"], class_name="Food", nix_brand_name=brand,
               nix_brand_id=brand and "b" + color_of(brand), nix_item_name=brand and f["name"], nix_item_id=f.get("upc"),
               nix_food_name=None if brand else f["name"], photo=photo(req, f), servings=s, serving_quantity=qty,
               nutrient_serving_label="per %s %s%s" % (fmt(qty), s[0]["unit"], " (%s g)" % fmt(base_grams(f)) if base_grams(f) else ""),
               is_using_grams=bool(f.get("is_using_grams")), is_custom=bool(f.get("is_custom")), is_alcohol=alcohol is not None,
               is_auto_calories=bool(f.get("is_auto_calories")), default_alcohol_percentage=alcohol,
               member_id=int(f["member_id"]) if f.get("member_id") else None, image_id=f.get("image_id"), image_url=image(req, f),
               created_int=f.get("created_int", 1700000000), updated_int=f.get("updated_int", 1700000000),
               defaults={"consumed_amount": last["amount"] if last else 1.0, "consumed_grams": last["grams"] if last else s[0].get("grams"),
                         "consumed_unit": last["unit"] if last else s[0]["unit"], "default_unit": s[0]["unit"],
                         "default_alcohol_percentage": alcohol, "food": {"is_using_grams": bool(f.get("is_using_grams")), "servings": s}})
    return out


@route("GET", r"/nutrition/foods/(\d+)")
def get_food(req, fid):
    f = food(fid)
    if f is None:
        raise nt_error(404, "Food not found")
    return food_json(req, f)


def custom_food(req, f):
    body = req.json
    named(req, "foods", body, f)
    if not body.get("servings"):
        raise nt_error(422, "servings can't be blank")
    f.update({k: body[k] for k in NUTRIENTS + ["name", "servings", "serving_quantity", "is_using_grams", "is_auto_calories", "image_id"] if k in body})
    if body.get("is_auto_calories"):
        f["calories"] = 4 * (num(f.get("protein")) or 0) + 4 * (num(f.get("carbs")) or 0) + 9 * (num(f.get("fat")) or 0)
    f["updated_int"] = stamp()
    if f.get("id") is None:
        f["id"] = STATE.next_id("nt_food", 60001)
        STATE["nt_foods"][str(f["id"])] = f
    return food_json(req, f)


@route("POST", r"/nutrition/foods")
def add_food(req):
    return custom_food(req, {"id": None, "member_id": req.member_id, "is_custom": True, "created_int": stamp()})


@route("PUT", r"/nutrition/foods/(\d+)")
def update_food(req, fid):
    return custom_food(req, own("foods", fid, req.member_id))


@route("GET", r"/nutrition/search/upc/(\d+)")
def upc(req, code):
    f = next((f for f in CATALOGUE.values() if f.get("upc") and int(f["upc"]) == int(code)), None)
    if f is None:
        raise nt_error(404, "No food found for barcode %s" % code)
    return food_json(req, f)


# ---- logged items (foods in meals, recipes and templates; recipes in meals) -------------------

def add_item(req, kind, parent_id, spec):
    parent, pre = ITEMS[kind]
    if kind == "meal_recipes":
        r = STATE["nt_recipes"].get(str(spec.get("recipe_id")))
        if r is None or r.get("deleted"):
            raise nt_error(422, "recipe not found")
        grams, ref = None, {"recipe_id": r["id"]}
    else:
        f = spec and food(spec.get("food_id") or 0)
        if f is None:
            raise nt_error(422, "food not found")
        grams, ref = factor(f, spec.get(pre + "_amount"), spec.get(pre + "_grams"), spec.get(pre + "_unit"))[1], {"food_id": f["id"]}
    xid = STATE.next_id(kind, 20001)
    x = dict(ref, id=xid, kind=kind, member_id=req.member_id, amount=num(spec.get(pre + "_amount")) or (1.0 if kind == "meal_recipes" else None),
             grams=grams, unit=spec.get(pre + "_unit"), alcohol=num(spec.get(pre + "_alcohol_percentage")), is_pending=False,
             created_int=stamp(), updated_int=stamp(), **{parent: parent_id})
    STATE["nt_" + kind][str(xid)] = x
    return x


def item_json(req, x):
    parent, pre = ITEMS[x["kind"]]
    if x["kind"] == "meal_recipes":
        r = STATE["nt_recipes"][str(x["recipe_id"])]
        out = dict(nutrients(recipe_json(req, r), (x["amount"] or 1) / float(r.get("servings") or 1)), name=r["name"], photo=image(req, r), image_id=r.get("image_id"),
                   image_url=image(req, r), recipe_id=r["id"])
    else:
        f = food(x["food_id"]) or {}
        out = dict(nutrients(f, factor(f, x["amount"], x["grams"], x["unit"])[0]), name=f.get("name"), photo=f and photo(req, f),
                   image_id=f.get("image_id"), image_url=image(req, f), food_id=x["food_id"],
                   default_unit=(f.get("servings") or [{"unit": None}])[0]["unit"], consumed_alcohol_percentage=x["alcohol"])
    stamp_at = dt.datetime.fromtimestamp(x["created_int"]).strftime("%Y-%m-%d %H:%M:%S")
    out.update({pre + "_amount": x["amount"], pre + "_grams": x["grams"], pre + "_unit": x["unit"], parent: x[parent]},
               id=x["id"], member_id=int(x["member_id"]), is_pending=x["is_pending"], created_int=x["created_int"],
               updated_int=x["updated_int"], created_at=stamp_at, updated_at=stamp_at, nutrient_serving_label=None,
               class_name={"meal_template_foods": "MealTemplateFood", "meal_foods": "MealFood"}.get(x["kind"]))
    if parent == "meal_id":
        m = meal_by_id(x["meal_id"])
        out.update(date=m["date"], meal_ident=m["meal_ident"])
    return out


def items_of(kind, parent_id):
    return [x for x in STATE["nt_" + kind].values() if x[ITEMS[kind][0]] == parent_id]


@route("DELETE", r"/nutrition/(meal_foods|recipe_foods|meal_template_foods|meal_recipes)/(\d+)")
def delete_item(req, kind, xid):
    out = item_json(req, own(kind, xid, req.member_id))
    del STATE["nt_" + kind][str(xid)]
    return out


# ---- days and meals ---------------------------------------------------------------------------

def day(mid, date, create=True):
    key = "%s|%s" % (mid, date)
    if key not in STATE["nt_days"] and create:
        STATE["nt_days"][key] = {"id": STATE.next_id("nt_day", 3001), "member_id": mid, "date": date, "water": None}
    return STATE["nt_days"].get(key)


def meal(mid, date, ident, create=True):
    if ident not in MEALS:
        raise nt_error(404, "Unknown meal %s" % ident)
    key = "%s|%s|%s" % (mid, parse_date(date).isoformat(), ident)
    if key not in STATE["nt_meals"] and create:
        STATE["nt_meals"][key] = {"id": STATE.next_id("nt_meal", 4001), "day_id": day(mid, date)["id"], "member_id": mid,
                                  "date": date, "meal_ident": ident, "is_applied": False, "created_int": stamp(), "updated_int": stamp()}
    return STATE["nt_meals"].get(key)


def meal_by_id(meal_id):
    return next((m for m in STATE["nt_meals"].values() if m["id"] == int(meal_id)), None)


def meal_json(req, m):
    foods = [item_json(req, x) for x in items_of("meal_foods", m["id"])]
    recipes = [item_json(req, x) for x in items_of("meal_recipes", m["id"])]
    return dict(add_up(foods + recipes), class_name="Meal", member_id=int(m["member_id"]), name=m["meal_ident"].capitalize(),
                meal_icon=m["meal_ident"], nutrient_serving_label="per meal", foods=foods, recipes=recipes,
                **{k: m[k] for k in ("id", "day_id", "date", "meal_ident", "is_applied", "created_int", "updated_int")})


def goal_set(mid, date):
    log = STATE["daily_logs"].get("%s|%s" % (mid, date)) or {}
    mine = sorted((s for s in STATE["sets"].values() if s["member_id"] == mid), key=lambda s: s["id"])
    chosen = [s for s in mine if s["id"] == log.get("set_id")] or [s for s in mine if s["goals_set_by"] != "member"] or mine
    return chosen[0] if chosen else {}


class Local:
    host, member_id = "localhost", None


def day_totals(mid, date):
    """Nutrient sums of a member's day and its water; the app backend's daily log shows them."""
    out = add_up([meal_json(Local, m) for m in STATE["nt_meals"].values() if m["member_id"] == mid and m["date"] == date])
    out["water"] = (day(mid, date, create=False) or {}).get("water")
    return out


def day_json(req, date):
    mid, d = req.member_id, day(req.member_id, date)
    meals = {i: meal_json(req, meal(mid, date, i)) for i in MEALS}
    goals = goal_set(mid, date)
    yesterday, ymeals = (parse_date(date) - dt.timedelta(days=1)).isoformat(), {}
    for i in MEALS:
        m = meal(mid, yesterday, i, create=False)
        mj = m and meal_json(req, m)
        ymeals[i] = {"meal_ident": i, "meal_id": m["id"], "calories_label": "%s cal" % fmt(mj["calories"] or 0)} if mj and (mj["foods"] or mj["recipes"]) else None
    return dict(add_up(meals.values()), id=d["id"], class_name="Day", date=date, member_id=int(mid), brand_ident="su", brand_user_id=mid,
                brand_alt_id=None, water=d["water"], meals=meals, yesterday_meals=ymeals,
                **{k + "_goal": goals.get(k) for k in ("calories", "carbs", "fat", "fiber", "protein", "water")})


@route("GET", r"/nutrition/days/me/([\d-]+)")
def get_day(req, date):
    return day_json(req, parse_date(date).isoformat())


@route("PUT", r"/nutrition/days/me/([\d-]+)")
def put_water(req, date):
    water = num(req.json.get("water"))
    if water is None or water < 0:
        raise nt_error(422, "water must be a positive number")
    day(req.member_id, parse_date(date).isoformat())["water"] = int(water)
    return day_json(req, parse_date(date).isoformat())


@route("GET", r"/nutrition/meals/me/([\d-]+)/([a-z]+)")
def get_meal(req, date, ident):
    return meal_json(req, meal(req.member_id, parse_date(date).isoformat(), ident))


@route("PUT", r"/nutrition/meals/me/([\d-]+)/([a-z]+)")
def save_meal(req, date, ident):
    m = meal(req.member_id, parse_date(date).isoformat(), ident)
    m["is_applied"], m["updated_int"] = bool(req.json.get("is_applied")), stamp()
    for x in items_of("meal_foods", m["id"]):
        x["is_pending"] = False
    return meal_json(req, m)


@route("DELETE", r"/nutrition/meals/me/([\d-]+)/([a-z]+)")
def clear_meal(req, date, ident):
    m = meal(req.member_id, parse_date(date).isoformat(), ident)
    for kind in ("meal_foods", "meal_recipes"):
        for x in items_of(kind, m["id"]):
            del STATE["nt_" + kind][str(x["id"])]
    m["is_applied"], m["updated_int"] = False, stamp()
    return meal_json(req, m)


@route("PUT", r"/nutrition/meals/me/([\d-]+)/([a-z]+)/add_meal")
def add_meal(req, date, ident):
    target = meal(req.member_id, parse_date(date).isoformat(), ident)
    source = meal_by_id(req.json.get("meal_id") or 0)
    if source is None or source["member_id"] != req.member_id:
        raise nt_error(404, "Meal not found")
    for kind in ("meal_foods", "meal_recipes"):
        for x in items_of(kind, source["id"]):
            xid = STATE.next_id(kind, 20001)
            STATE["nt_" + kind][str(xid)] = dict(x, id=xid, meal_id=target["id"], created_int=stamp(), updated_int=stamp())
    return meal_json(req, target)


@route("POST", r"/nutrition/meal_foods")
def add_meal_foods(req):
    body = req.json
    m = meal(req.member_id, parse_date(body.get("date")).isoformat(), body.get("meal_ident"))
    if not body.get("foods"):
        raise nt_error(422, "foods can't be blank")
    return [item_json(req, add_item(req, "meal_foods", m["id"], x)) for x in body["foods"] if x]


@route("POST", r"/nutrition/meal_recipes")
def add_meal_recipe(req):
    body = req.json
    m = meal(req.member_id, parse_date(body.get("date")).isoformat(), body.get("meal_ident"))
    return item_json(req, add_item(req, "meal_recipes", m["id"], body))


# ---- recipes and meal templates ---------------------------------------------------------------

def recipe_json(req, r):
    foods = [item_json(req, x) for x in items_of("recipe_foods", r["id"])]
    # A recipe's nutrients are the whole recipe's: the SDK divides them by its servings.
    return dict(add_up(foods), id=r["id"], class_name="Recipe", member_id=int(r["member_id"]), name=r["name"],
                notes=r.get("notes"), servings=r.get("servings") or 1, foods=foods, nutrient_serving_label="per recipe",
                image_id=r.get("image_id"), image_url=image(req, r), photo=image(req, r), created_int=r["created_int"], updated_int=r["updated_int"])


def set_recipe(req, r, body):
    r.update(name=named(req, "recipes", body, r), notes=body.get("notes"), servings=max(int(num(body.get("servings")) or 1), 1),
             image_id=body.get("image_id"), updated_int=stamp())
    if r.get("id") is None:
        r["id"] = STATE.next_id("nt_recipe", 30001)
        STATE["nt_recipes"][str(r["id"])] = r
    return recipe_json(req, r)


@route("POST", r"/nutrition/recipes")
def add_recipe(req):
    body = req.json
    if body.get("shared_recipe_id") is None:
        return set_recipe(req, {"id": None, "member_id": req.member_id, "created_int": stamp()}, body)
    src = STATE["nt_recipes"].get(str(body["shared_recipe_id"]))
    if src is None or src.get("deleted"):
        raise nt_error(404, "Recipe not found")
    names = {r["name"].lower() for r in STATE["nt_recipes"].values() if r["member_id"] == req.member_id and not r.get("deleted")}
    name, n = src["name"], 2
    while name.lower() in names:
        name, n = "%s (%d)" % (src["name"], n), n + 1
    rid = STATE.next_id("nt_recipe", 30001)
    STATE["nt_recipes"][str(rid)] = r = dict(src, id=rid, member_id=req.member_id, name=name, created_int=stamp(), updated_int=stamp())
    for x in items_of("recipe_foods", src["id"]):
        xid = STATE.next_id("recipe_foods", 20001)
        STATE["nt_recipe_foods"][str(xid)] = dict(x, id=xid, recipe_id=rid, member_id=req.member_id)
    return recipe_json(req, r)


@route("PUT", r"/nutrition/recipes/(\d+)")
def update_recipe(req, rid):
    return set_recipe(req, own("recipes", rid, req.member_id), req.json)


@route("GET", r"/nutrition/recipes/(\d+)")
def get_recipe(req, rid):
    r = STATE["nt_recipes"].get(str(rid))
    if r is None or r.get("deleted") or (r["member_id"] != req.member_id and req.query.get("shared_recipe") != "true"):
        raise nt_error(404, "Recipe not found")
    return recipe_json(req, r)


@route("GET", r"/nutrition/recipes/generate_link/(\d+)")
def share_link(req, rid):
    own("recipes", rid, req.member_id)
    return {"share_link": "nutrition-tracker://share-recipe/%s" % rid}


@route("POST", r"/nutrition/recipe_foods")
def add_recipe_food(req):
    body = req.json
    r = own("recipes", body.get("recipe_id"), req.member_id)
    r["updated_int"] = stamp()
    return item_json(req, add_item(req, "recipe_foods", r["id"], body))


def template_json(req, t):
    foods = [item_json(req, x) for x in items_of("meal_template_foods", t["id"])]
    return dict(add_up(foods), foods=foods, class_name="MealTemplate", member_id=int(t["member_id"]), nutrient_serving_label="per meal",
                **{k: t.get(k) for k in ("id", "name", "notes", "created_at", "updated_at")})


@route("POST", r"/nutrition/meal_templates")
def add_template(req):
    tid = STATE.next_id("nt_template", 40001)
    t = {"id": tid, "member_id": req.member_id, "name": named(req, "meal_templates", req.json), "notes": req.json.get("notes"),
         "created_at": now_str(), "updated_at": now_str()}
    STATE["nt_meal_templates"][str(tid)] = t
    return template_json(req, t)


@route("PUT", r"/nutrition/meal_templates/(\d+)")
def update_template(req, tid):
    t = own("meal_templates", tid, req.member_id)
    t.update(name=named(req, "meal_templates", req.json, t), notes=req.json.get("notes"), updated_at=now_str())
    return template_json(req, t)


@route("GET", r"/nutrition/meal_templates/(\d+)")
def get_template(req, tid):
    return template_json(req, own("meal_templates", tid, req.member_id))


@route("POST", r"/nutrition/meal_template_foods")
def add_template_foods(req):
    t = own("meal_templates", req.json.get("meal_template_id"), req.member_id)
    t["updated_at"] = now_str()
    return [item_json(req, add_item(req, "meal_template_foods", t["id"], x)) for x in req.json.get("foods") or []]


@route("DELETE", r"/nutrition/(foods|recipes|meal_templates)/(\d+)")
def delete_owned(req, kind, rid):
    rec = own(kind, rid, req.member_id)
    out = {"foods": food_json, "recipes": recipe_json, "meal_templates": template_json}[kind](req, rec)
    rec["deleted"] = True
    return out


# ---- search, blacklist, assets, config, logs ---------------------------------------------------

@route("GET", r"/nutrition/search")
def search(req):
    mid, tab = req.member_id, req.query.get("tab") or "all"
    term = (req.query.get("term") or "").strip().lower()
    if tab not in ("all", "my_foods", "meal_template", "recipes", "my_meals"):
        raise nt_error(422, "unknown tab %s" % tab)
    hidden = STATE["nt_blacklist"].get(mid, [])
    ok = lambda kind, rec, *texts: [kind, rec["id"]] not in hidden and not rec.get("deleted") and (not term or any(term in (t or "").lower() for t in texts))
    mine = lambda kind, cls, render: [render(req, r) for r in STATE["nt_" + kind].values() if r["member_id"] == mid and ok(cls, r, r["name"])]
    if tab == "my_meals":
        ident, meals = req.query.get("meal_ident"), []
        for m in sorted(STATE["nt_meals"].values(), key=lambda m: m["date"], reverse=True):
            mj = meal_json(req, m)
            if (not ident or m["meal_ident"] == ident) and (mj["foods"] or mj["recipes"]) and ok("Meal", m, *[x["name"] for x in mj["foods"] + mj["recipes"]]):
                meals.append(dict(mj, name="%s, %s" % (mj["name"], m["date"])))
        sections = [("My Meals", meals[:20])]
    elif tab != "all":
        sections = {"my_foods": [("My Foods", mine("foods", "Food", food_json))], "recipes": [("My Recipes", mine("recipes", "Recipe", recipe_json))],
                    "meal_template": [("Meal Templates", mine("meal_templates", "MealTemplate", template_json))]}[tab]
    else:
        recent, seen = [], set()
        for x in sorted(STATE["nt_meal_foods"].values(), key=lambda x: -x["id"]):
            f = food(x["food_id"])
            if x["member_id"] == mid and f and f["id"] not in seen and ok("Food", f, f["name"], f.get("brand")):
                seen.add(f["id"])
                recent.append(food_json(req, f))
        catalogue = [food_json(req, f) for f in CATALOGUE.values() if term and ok("Food", f, f["name"], f.get("brand"))]
        sections = [("Recent", recent[:10]), ("My Foods", mine("foods", "Food", food_json)), ("My Recipes", mine("recipes", "Recipe", recipe_json)),
                    ("Meal Templates", mine("meal_templates", "MealTemplate", template_json)), ("Foods", catalogue)]
    return {"tab": tab, "term": req.query.get("term") or "",
            "sections": [{"name": n, "results": r, "display_number": min(len(r), 5) if tab == "all" else None} for n, r in sections if r]}


@route("POST", r"/nutrition/blacklist")
def blacklist(req):
    kind, rid = req.json.get("resource_type"), req.json.get("resource_id")
    if kind not in ("Food", "Recipe", "MealTemplate", "Meal") or rid is None:
        raise nt_error(422, "resource_type and resource_id are required")
    hidden = STATE["nt_blacklist"].setdefault(req.member_id, [])
    if [kind, int(rid)] not in hidden:
        hidden.append([kind, int(rid)])
    return {"resource_type": kind, "resource_id": int(rid)}


@route("POST", r"/nutrition/assets")
def asset(req):
    fields, files = req.multipart()
    name, ctype, data = files.get("file") or ("", "", b"")
    if not data:
        raise nt_error(422, "file can't be blank")
    rec = store_media(req, "assets", data, ctype, name)
    base = rec["path"].rsplit("/", 1)[1]
    return {"id": rec["id"], "media": host_url(req, rec["path"]), "assetable_id": None, "base_filename": base, "class_name": "Asset",
            "file_size": rec["size"], "file_type": rec["type"], "filename": name or base, "name": name or base, "uuid": base.split(".")[0],
            **{k: fields.get(k) for k in ("asset_type", "assetable", "brand_ident", "slot")}}


@route("GET", r"/nutrition/configs/app")
def config(req):
    return {k: CONFIG[k] for k in ("nutrients", "colors", "translations")}


@route("POST", r"/nutrition/logs")
def error_log(req):
    STATE["nt_logs"][str(STATE.next_id("nt_log"))] = dict(req.json, member_id=req.member_id, at=now_str())
    return {"status": "logged"}
